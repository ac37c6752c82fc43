<%@ include file="/content/menu.jspf"%>
<h2>팀 소개</h2>
<p>CGB는 회원, 무비차트, 예매, 게시판을 나누어 만든 영화관 사이트입니다.</p>
</body></html>
