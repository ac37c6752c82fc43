<%@ include file="/content/menu.jspf"%>
<h2>커뮤니티</h2>
<ul>
	<li><a href="community_content1.do">공지사항</a></li>
	<li><a href="community_content2.do">이벤트</a></li>
	<li><a href="community_content3.do">게시판</a></li>
	<li><a href="community_content4.do">자주 묻는 질문</a></li>
	<li><a href="community_content5.do">고객센터</a></li>
</ul>
</body></html>
